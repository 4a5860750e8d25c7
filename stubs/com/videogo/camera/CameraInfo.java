// Stand-in for the Ezviz SDK's CameraInfo: only the type a player manager's stopPlay takes.
package com.videogo.camera;

public class CameraInfo {
}
