/*
 * Holds two MultiHolder instances, one wrapping a TokenCachingStrategyFactory and one wrapping an
 * IndexedProvider, each constructed with 17.
 */
package app.provider2;

import app.caching.TokenCachingStrategyFactory;
import app.factories.IndexedProvider;
import app.ui3.MultiHolder;

public final class ServiceHolder implements IndianContestClickListener {
   public final MultiHolder primaryProvider = new MultiHolder(new TokenCachingStrategyFactory(17));
   public final MultiHolder secondaryProvider = new MultiHolder(new IndexedProvider(17));
}
