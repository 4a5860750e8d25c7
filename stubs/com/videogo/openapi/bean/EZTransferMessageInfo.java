// Stand-in for the Ezviz SDK bean EZTransferMessageInfo: only the type (the backend replacement serves no such data).
package com.videogo.openapi.bean;

public class EZTransferMessageInfo {
}
