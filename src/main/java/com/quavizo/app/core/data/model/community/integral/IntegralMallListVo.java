package com.quavizo.app.core.data.model.community.integral;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The points mall's products.
 */
public class IntegralMallListVo extends BaseVo {
    private List<ProductBean> data;

    public List<ProductBean> getData() {
        return data;
    }

    public static class ProductBean {
        private int product_id;
        private String product_name;
        private int integral;

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
