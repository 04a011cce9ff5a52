package com.elvovex.lib.gear.app.main;

public interface Resource extends Disposable {
}
