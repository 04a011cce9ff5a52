package com.elvovex.lib.boot.lifecycle;

public interface Marker {}
