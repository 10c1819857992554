package H0

/** kotlin.NoWhenBranchMatchedException under its R8 name; kind is the R8 merge index (0). */
class c_2(@JvmField val kind: Int) : NoWhenBranchMatchedException()
