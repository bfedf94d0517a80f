package com.belrobex.server;

/** The endpoints of the course pages, videos, reviews, notes, materials and downloads jobs. */
class ApiCourse {
    static void register(StubServer s) {
    }
}
