// Stand-in for the Ezviz SDK bean EZPushBaseMessage: only the type (the backend replacement serves no such data).
package com.videogo.openapi.bean;

public class EZPushBaseMessage {
}
