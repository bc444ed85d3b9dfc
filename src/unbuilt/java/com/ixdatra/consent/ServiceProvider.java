/*
 * Produces values on demand through Function0.invoke, with the stored id choosing which one. Ids 0
 * to 19 delegate to a factory method of a consent, Gson, configuration, clock, locale, network,
 * cache, time, partner, ping, banner, controller or requirements helper. Ids 20 to 28 build a
 * kotlinx.serialization ArrayListSerializer around an element serializer. An instance holds
 * nothing but its id, so the same object can be invoked any number of times.
 */
package com.ixdatra.consent;

import com.ixdatra.ClockProvider;
import com.ixdatra.ConfigFactory;
import com.ixdatra.ConsentBanner;
import com.ixdatra.ConsentController;
import com.ixdatra.ConsentRequirementsKt;
import com.ixdatra.CacheFactory;
import com.ixdatra.GsonProvider;
import com.ixdatra.LocaleFactory;
import com.ixdatra.NetworkProbe;
import com.ixdatra.TimeSource;
import com.ixdatra.partners.ConsentPartnerAdapter;
import com.ixdatra.partners.PartnerAdapter;
import com.ixdatra.partners.extensions.PartnerAdapterKt;
import com.ixdatra.ping.PingClient2;

import hu.gallaren.idokep.data.remote.data.advert.model.AdvertDataResponse;
import hu.gallaren.idokep.data.remote.data.advert.model.AdvertRuleResponse;
import hu.gallaren.idokep.data.remote.data.camera.model.CameraResponse;
import hu.gallaren.idokep.data.remote.data.city.model.CityItemResponse;
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionItemResponse;
import hu.gallaren.idokep.data.remote.data.gallery.model.GalleryItemResponse;
import hu.gallaren.idokep.data.remote.data.localWeather.model.AlertResponse;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Lazy value providers; the id selects which value is created.
public final class ServiceProvider implements Function0 {
   /**
    * A byte, so ids range from -128 to 127, and only 0 to 28 have their own case.
    */
   public final byte id;

   public ServiceProvider(byte id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      // The switch is the whole dispatch and nothing is kept between calls, so each call runs the
      // factory method or the serializer constructor again.
      switch(this.id) {
      case 0:
         return ConsentManager.createInstance();
      case 1:
         return GsonProvider.createGson();
      case 2:
         return GsonProvider.createDefaultGson();
      case 3:
         return ConfigFactory.createConfig();
      case 4:
         return ConfigFactory.createDefaultConfig();
      case 5:
         return ClockProvider.createClock();
      case 6:
         return LocaleFactory.createLocale();
      case 7:
         return LocaleFactory.createDefaultLocale();
      case 8:
         return NetworkProbe.createProbe();
      case 9:
         return CacheFactory.createCache();
      case 10:
         return TimeSource.createTimeSource();
      case 11:
         return ConsentPartnerAdapter.createDefault();
      case 12:
         return PartnerAdapter.createDefaultState();
      case 13:
         return PartnerAdapter.createState();
      case 14:
         return PartnerAdapterKt.createDefault();
      case 15:
         return PingClient2.createClient();
      case 16:
         return ConsentBanner.createBanner();
      case 17:
         return ConsentController.createController();
      case 18:
         return ConsentRequirementsKt.createRequirements();
      case 19:
         return ConsentRequirementsKt.createDefaultRequirements();
      // Serializers for the list properties of the response models.
      case 20:
         return new ArrayListSerializer<>(AdvertDataResponse.$serializer.INSTANCE);
      case 21:
         return new ArrayListSerializer<>(AdvertRuleResponse.$serializer.INSTANCE);
      case 22:
         // Unlike the other serializer cases, 22 and 27 wrap the built-in Long and String
         // serializers rather than a response model's generated serializer.
         return new ArrayListSerializer<>(LongSerializer.INSTANCE);
      case 23:
         return new ArrayListSerializer<>(CameraResponse.$serializer.INSTANCE);
      case 24:
         return new ArrayListSerializer<>(CityItemResponse.$serializer.INSTANCE);
      case 25:
         return new ArrayListSerializer<>(CognitionItemResponse.$serializer.INSTANCE);
      case 26:
         return new ArrayListSerializer<>(GalleryItemResponse.$serializer.INSTANCE);
      case 27:
         return new ArrayListSerializer<>(StringSerializer.INSTANCE);
      case 28:
         return new ArrayListSerializer<>(AlertResponse.$serializer.INSTANCE);
      // Any id outside 0 to 28, negative ones included, lands here and gets the same AlertResponse
      // list serializer as id 28 instead of an error.
      default:
         return new ArrayListSerializer<>(AlertResponse.$serializer.INSTANCE);
      }
   }
}
