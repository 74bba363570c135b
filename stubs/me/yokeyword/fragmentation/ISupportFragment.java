package me.yokeyword.fragmentation;

/*
 * Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentationx), which no registry
 * serves: the type of a fragment that SupportFragment and SupportActivity can start.
 */
public interface ISupportFragment {
}
