package pager

/** ViewPager2's accessibility provider as its page commands read it: the pager it belongs to. */
class PagerHolder(@JvmField val pager: Any?)
