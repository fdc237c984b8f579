package com.taobao.eagleeye;

/**
 * Stand-in for the RPC context of the EagleEye tracing library, which no registry serves.
 * The project only uses it as a parameter type.
 */
public class RpcContext_inner {
}
