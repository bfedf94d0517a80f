package com.belrobex.server;

/** The endpoints of the home tab, search, articles, live and ranking jobs. */
class ApiHome {
    static void register(StubServer s) {
    }
}
