// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat): RESULT_SIDE = after a drag the float sticks to the nearer side.
package com.lzf.easyfloat.enums;

public enum SidePattern { RESULT_SIDE }
