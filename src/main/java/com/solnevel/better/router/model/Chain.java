package com.solnevel.better.router.model;

/**
 * The chain of interceptors a route passes through (see interfaces.Interceptor).
 */
public class Chain {
}
