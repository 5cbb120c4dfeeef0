package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Package-private subclass of HousePlanetArray that adds no fields and ignores unknown JSON keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true) class SignPlanetArray extends HousePlanetArray {
}
