package com.quavizo.app.core.data.model.mainpage;

/**
 * The anti-addiction notice row; its text is fixed in the layout.
 */
public class AntiAddictionVo {
}
