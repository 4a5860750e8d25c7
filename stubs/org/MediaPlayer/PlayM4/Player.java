// Stand-in for the Ezviz/Hikvision SDK class Player (not served; no device or renderer).
package org.MediaPlayer.PlayM4;

public class Player {
}
