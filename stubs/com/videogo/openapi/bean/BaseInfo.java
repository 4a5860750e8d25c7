// Stand-in for the Ezviz SDK's BaseInfo: base of request beans whose @HttpParam fields RestfulUtils sends.
package com.videogo.openapi.bean;

public class BaseInfo {
}
