package com.belrobex.server;

/** The endpoints of the me tab, feedback and help jobs. */
class ApiMe {
    static void register(StubServer s) {
    }
}
