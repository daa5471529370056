package unnamed;

import java.io.Serializable;

/**
 * Status block of every server reply: resultcode "0" means success, otherwise errormsg says why.
 */
public class Head implements Serializable {
    public String resultcode;
    public String errormsg;

    @Override public String toString() {
        return "Head{" + "resultcode='" + resultcode + '\'' + ", errormsg='" + errormsg + '\'' + '}';
    }
}
