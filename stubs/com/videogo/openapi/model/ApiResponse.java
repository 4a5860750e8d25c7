// Stand-in for the Ezviz SDK's ApiResponse: the parser a RestfulUtils call hands its reply to.
package com.videogo.openapi.model;

public abstract class ApiResponse extends BaseResponse {
}
