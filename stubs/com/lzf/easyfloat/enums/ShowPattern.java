// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat): when the float shows; ALL_TIME = foreground and background.
package com.lzf.easyfloat.enums;

public enum ShowPattern { ALL_TIME }
