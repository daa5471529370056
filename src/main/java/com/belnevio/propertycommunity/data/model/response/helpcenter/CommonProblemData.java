/*
 * Top-level help-center response holding an error code, a message and a HelpData payload; toString
 * nests the payload's own toString and prints null when data is absent.
 */
package com.belnevio.propertycommunity.data.model.response.helpcenter;

import java.io.Serializable;

public class CommonProblemData implements Serializable {
    public HelpData data;
    public int error;
    public String message;

    @Override
    public String toString() {
        return "CommonProblemData{" +
                "data=" + data +
                ", error=" + error +
                ", message='" + message + '\'' +
                '}';
    }
}
