// Stand-in for the outside SDK's bind list response; SessionStore keeps it whole and reads no field of it.
package com.springgame.sdk.bean;

public class BindListBean {
}
