// Stand-in for the camera add-device library: SSIDType, the security of a Wi-Fi network.
package com.jwkj.device.entity;

public enum SSIDType {
    NONE, PSK
}
