/*
 * Declares, as Apollo compiled fields, what is selected on a media object. The private lists for
 * title, cover image and start date are leaf selections. The public list attaches each of them to
 * its object-typed field through selections(), one level deep. Object property initializers run
 * top to bottom, so each sub-list must stay declared above `selections`; declared below it, the
 * sub-list would still be null when passed to the builder.
 */
package moe.galraria.aluminium.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.type.CountryCode
import moe.galraria.aluminium.type.FuzzyDate
import moe.galraria.aluminium.type.GraphQLBoolean
import moe.galraria.aluminium.type.GraphQLInt
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Media
import moe.galraria.aluminium.type.MediaCoverImage
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaTitle
import moe.galraria.aluminium.type.MediaType
import app.graphql.util.ResourceHelpers.createScalarField

object MediaViewSelections {
    
    /**
     * Title variants, each a nullable String. Only userPreferred goes through the builder
     * directly; the other three go through createScalarField.
     */
    private val title: List<CompiledField> = listOf(
		CompiledField.Builder(name = "userPreferred", type = GraphQLString.type).build(),
		createScalarField("english", GraphQLString.type),
		createScalarField("romaji", GraphQLString.type),
		createScalarField("native", GraphQLString.type)
    )
    
    private val coverImage: List<CompiledField> = listOf(
		CompiledField.Builder(name = "large", type = GraphQLString.type).build()
    )
    
    /**
     * Date parts, each a nullable Int, so any part of the start date may be absent on its own.
     */
    private val startDate: List<CompiledField> = listOf(
		CompiledField.Builder(name = "year", type = GraphQLInt.type).build(),
		createScalarField("month", GraphQLInt.type),
		createScalarField("day", GraphQLInt.type)
    )
    
    /**
     * Only id and __typename are wrapped in notNull, so every other field here may be null. status
     * carries a literal argument value of 2 fixed into the compiled field rather than a variable.
     * genres is a list of nullable strings.
     */
    val selections: List<CompiledField> = listOf(
		CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
		CompiledField.Builder(name = "type", type = MediaType.type).build(),
		CompiledField.Builder(name = "title", type = MediaTitle.objectType).selections(title).build(),
		CompiledField.Builder(name = "coverImage", type = MediaCoverImage.objectType).selections(coverImage).build(),
		createScalarField("episodes", GraphQLInt.type),
		createScalarField("chapters", GraphQLInt.type),
		createScalarField("volumes", GraphQLInt.type),
		CompiledField.Builder(name = "format", type = MediaFormat.type).build(),
		CompiledField.Builder(name = "status", type = MediaStatus.type).arguments(listOf(
			CompiledArgument.Builder(Media.versionArg1).value(2).build()
		)).build(),
		CompiledField.Builder(name = "genres", type = GraphQLString.type.list()).build(),
		CompiledField.Builder(name = "countryOfOrigin", type = CountryCode.type).build(),
		createScalarField("seasonYear", GraphQLInt.type),
		createScalarField("averageScore", GraphQLInt.type),
		createScalarField("popularity", GraphQLInt.type),
		CompiledField.Builder(name = "startDate", type = FuzzyDate.type).selections(startDate).build(),
		CompiledField.Builder(name = "isAdult", type = GraphQLBoolean.type).build(),
		createScalarField("bannerImage", GraphQLString.type),
		CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
    )
}
