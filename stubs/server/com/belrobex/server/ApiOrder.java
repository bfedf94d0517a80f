package com.belrobex.server;

/** The endpoints of the orders, payment, coupons, addresses and invoices jobs. */
class ApiOrder {
    static void register(StubServer s) {
    }
}
