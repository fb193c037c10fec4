// Stand-in for Play Billing's SkuDetailsParams: the product type and ids to ask details for.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    private String type;
    private List<String> skus = new ArrayList<>();

    public String getType() {
        return type;
    }

    public List<String> getSkusList() {
        return skus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        /**
         * Accepts an unset type, unlike Play Billing, whose build() throws
         * IllegalArgumentException when the type is missing.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
