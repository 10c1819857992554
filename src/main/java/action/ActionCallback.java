package action;

import kotlin.jvm.functions.Function0;

/** A Kotlin no-argument function (Function0) under the name ClickListener kind 6 casts to. */
public interface ActionCallback extends Function0<Object> {
}
