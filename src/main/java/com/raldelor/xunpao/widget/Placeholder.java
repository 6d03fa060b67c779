package com.raldelor.xunpao.widget;

/* package */ class Placeholder {

}
