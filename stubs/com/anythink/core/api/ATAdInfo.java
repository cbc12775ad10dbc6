package com.anythink.core.api;

/** Stand-in for TopOn's ad info; nothing reads its details here. */
public class ATAdInfo {
}
