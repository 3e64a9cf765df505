package net.bradator.cube.partnersdk.event;

/**
 * Handlers are registered by type, and each event reports one type.
 */
public enum EventType {
    /**
     * SDK 初始化
     */
    SdkInit,

    /**
     * 签名事件
     */
    Signature,

    /**
     * Http 请求事件
     */
    HttpRequest,

    /**
     * Http 响应事件
     */
    HttpResponse,
}
