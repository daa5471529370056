/*
 * Serializable type with no fields or methods of its own.
 */
package com.belnevio.propertycommunity.data.model.base;

import java.io.Serializable;

public class ListData implements Serializable {
}
