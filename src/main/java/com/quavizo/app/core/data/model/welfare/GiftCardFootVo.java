package com.quavizo.app.core.data.model.welfare;

/**
 * The footer row of the gift pack list.
 */
public class GiftCardFootVo {
}
