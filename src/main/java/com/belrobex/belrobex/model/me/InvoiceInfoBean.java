/*
 * Holds an int code and one invoice: status, type, header, tax number, amount, apply time and PDF
 * url.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of an order's invoice. status "1" to "4"; c_type "01" company, "03" person.
 */
public class InvoiceInfoBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        /**
         * Kept as a String so the leading zero survives. As an int, "01" would become 1.
         */
        private String c_type;
        private String header;
        private String tax_num;
        /**
         * The amount is text, so parse it before any arithmetic.
         */
        private String money;
        private String applytime;
        /**
         * Null when absent, so check it before opening the file.
         */
        private String pdf_url;

        public String getStatus() {
            return status;
        }

        public String getC_type() {
            return c_type;
        }

        public String getHeader() {
            return header;
        }

        public String getTax_num() {
            return tax_num;
        }

        public String getMoney() {
            return money;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getPdf_url() {
            return pdf_url;
        }
    }
}
