/*
 * Holds one optional Bundle set through its Builder; build takes the builder's reference as is,
 * and a bundle never set stays null.
 */
package com.calvitia.sdk.model;

import android.os.Bundle;

public class StartActivityConfig {

    private Bundle bundle;

    private StartActivityConfig(Builder builder) {
        this.bundle = builder.bundle;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    public static final class Builder {

        private Bundle bundle;

        public Builder setBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public StartActivityConfig build() {
            return new StartActivityConfig(this);
        }
    }
}
