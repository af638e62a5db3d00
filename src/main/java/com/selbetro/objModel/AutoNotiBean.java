package com.selbetro.objModel;

/**
 * An automatic reminder; the parser lists these but reads no field.
 */
public class AutoNotiBean {
}
