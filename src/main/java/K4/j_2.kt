package K4

/** kotlin.reflect.KTypeProjection under its R8 name (DispatchingFunction kind 1). */
typealias j_2 = kotlin.reflect.KTypeProjection
