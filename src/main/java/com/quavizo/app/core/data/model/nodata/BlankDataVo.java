package com.quavizo.app.core.data.model.nodata;

/**
 * A blank spacer row of a list.
 */
public class BlankDataVo {
}
