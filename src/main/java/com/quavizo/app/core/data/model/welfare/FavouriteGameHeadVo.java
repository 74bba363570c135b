package com.quavizo.app.core.data.model.welfare;

/**
 * The header row of the user's game lists.
 */
public class FavouriteGameHeadVo {
}
