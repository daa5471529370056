package com.belnevio.propertycommunity.data.model.base;

import java.io.Serializable;

/**
 * Def:通用数据
 */

public class Data implements Serializable {
}
