package com.belrobex.belrobex.model.tiku;

/**
 * Reply of the collected-question list request (one page): the same fields as the wrong-question list's.
 */
public class ShouCangListBean extends CuoTiListBean {
}
