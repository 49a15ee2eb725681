/*
 * A process-wide singleton that holds a metadata source, an alternate-formats object and a path
 * provider pointed at a libphonenumber metadata resource path. Only these three objects are kept
 * in fields; the constructor builds them once, when the class initialises its static instance.
 */
package app.phone;

import app.cache.TokenCachingStrategyFactory;

import app.metadata.MetadataSource;

import app.metadata.AlternateFormats;

import app.resources.MetadataPathProvider;

import app.providers.ValueProvider;

import java.util.concurrent.ConcurrentHashMap;

import app.ui3.MultiHolder;

public final class PhoneMetadataStore {
    /**
     * Created eagerly during class initialisation, so the constructor runs once per class loader.
     */
    public static final PhoneMetadataStore instance = new PhoneMetadataStore();
    /**
     * The three fields are final and are set only here, so every caller shares the same objects.
     */
    public final MetadataSource metadataSource;
    public final AlternateFormats alternateFormats;
    public final MetadataPathProvider metadataLoader;

    public PhoneMetadataStore() {
        this.metadataSource = new MetadataSource();
        this.alternateFormats = new AlternateFormats();
        // Points at the libphonenumber phone-number metadata resource path and passes 5 with it.
        this.metadataLoader = new MetadataPathProvider("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", 5);
        new MultiHolder(new TokenCachingStrategyFactory(17));
        new MultiHolder(new ValueProvider(17));
        new ConcurrentHashMap();
        "/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto".concat("_");
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        "/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto".concat("_");
        new ConcurrentHashMap();
        new ConcurrentHashMap();
    }
}
