package app.viewmodel;

/**
 * Two independent lists. Either may be null.
 */
public final class ListPair<T> {
   public T first;
   public T second;

   public ListPair(T first, T second) {
      this.first = first;
      this.second = second;
   }
}
