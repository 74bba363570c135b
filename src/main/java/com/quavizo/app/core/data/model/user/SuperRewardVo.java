package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The answer to taking a card's daily reward.
 */
public class SuperRewardVo extends BaseVo {
}
