package app.viewmodel;

import java.util.ArrayList;

/**
 * Two independent lists. Either may be null, since nothing here initialises them.
 */
public final class ListPair {
   public ArrayList first;
   public ArrayList second;
}
