package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply to a request for an SMS verification code: its state and message.
 */
public class VerificationCodeVo extends BaseVo {
}
