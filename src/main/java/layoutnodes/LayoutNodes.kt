package layoutnodes

/** A layout node as the depth-sorted set keeps it: attached or not, and its depth in the tree. */
interface TreeNode {
    fun isAttached(): Boolean

    val depth: Int
}

/** Orders nodes by depth, shallower first, then by identity so distinct nodes never compare equal. */
class NodeComparator(@JvmField val kind: Int) : Comparator<TreeNode> {
    override fun compare(a: TreeNode, b: TreeNode): Int {
        val byDepth = a.depth.compareTo(b.depth)
        return if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

/** Creates the map of node depths the set checks against. */
class NodeMapInitializer private constructor() : () -> Any? {
    override fun invoke(): Any? = LinkedHashMap<TreeNode, Int>()

    companion object {
        @JvmField val INSTANCE = NodeMapInitializer()
    }
}

/** The nodes sorted by depth. */
typealias NodeSet = java.util.TreeSet<TreeNode>
