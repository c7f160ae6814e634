/*
 * Wraps a list of payment records, each holding a pay type, a payment payload kept as a raw JSON
 * string, and a serial string; nothing here parses or validates them.
 */
package com.m1905.go.bean.pay;

import java.util.List;

public class PayInventory {
    /**
     * Null until setPayInventoryData is called; the getter returns the same list object that was
     * set.
     */
    private List<PayInventoryData> payInventoryData;

    public List<PayInventoryData> getPayInventoryData() {
        return payInventoryData;
    }

    public void setPayInventoryData(List<PayInventoryData> payInventoryData) {
        this.payInventoryData = payInventoryData;
    }

    public static class PayInventoryData {
        private String payType;
        private String payJson;
        private String paySn;

        public String getPayJson() {
            return payJson;
        }

        public String getPaySn() {
            return paySn;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayJson(String payJson) {
            this.payJson = payJson;
        }

        public void setPaySn(String paySn) {
            this.paySn = paySn;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
