package worktokens

/** Marks a holder used as a view binding. */
interface ViewBindingAlias
