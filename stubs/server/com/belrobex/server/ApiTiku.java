package com.belrobex.server;

/** The endpoints of the question bank jobs. */
class ApiTiku {
    static void register(StubServer s) {
    }
}
