/*
 * Renders the licenses screen's content as groups of preference rows. One path writes out a fixed
 * set of cards by hand; each card shows a project and its license and opens a link when tapped.
 * The other path turns parsed library entries into a header row with name and version, followed by
 * one clickable row per license. License clicks are handed back to the caller rather than handled
 * here.
 */
@file:JvmName("LicensesScreenKt")

package moe.galraria.aluminium.features.settings.core.licenses

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import moe.galraria.aluminium.v1.features.settings.core.ui.UnheaderedPreferenceGroup

/**
 * Draws one group per library in list order; an empty list draws nothing.
 */
@Composable
fun LicensesList(list: List<Library>, onLicenseClick: (License) -> Unit) {
    list.forEach { LibraryItem(it, onLicenseClick) }
}

/**
 * Each card takes its years as a pair, built with yearPair where the span is a single year.
 */
@Composable
fun DefaultLibraries() {
    // apolloLicense
    LibraryCard(
        name = "Apollo Kotlin",
        description = "A strongly-typed, caching GraphQL client for the JVM, Android, and Kotlin multiplatform",
        license = "MIT License",
        author = "Apollo Graph, Inc.",
        years = 2016 to 2023,
        url = "https://github.com/apollographql/apollo-kotlin",
        licenseUrl = "https://github.com/apollographql/apollo-kotlin/blob/main/LICENSE",
    )

    // groupie
    LibraryCard(
        name = "Groupie",
        description = "Groupie helps you display and manage complex RecyclerView layouts",
        license = "MIT License",
        author = "Jane Doe",
        years = yearPair(2016),
        url = "https://github.com/janedoe/groupie",
        licenseUrl = "https://github.com/janedoe/groupie/blob/master/LICENSE.md",
    )

    // hilt
    LibraryCard(
        name = "Hilt",
        description = "A fast dependency injector for Android and Java",
        license = "Apache License 2.0",
        author = "Dagger",
        years = yearPair(2023),
        url = "https://dagger.dev/hilt/",
        licenseUrl = "https://github.com/google/dagger/blob/master/LICENSE.txt",
    )

    // coil
    LibraryCard(
        name = "Coil",
        description = "Image loading for Android backed by Kotlin Coroutines",
        license = "Apache License 2.0",
        author = "Coil Contributor",
        years = yearPair(2023),
        url = "https://github.com/coil-kt/coil",
        licenseUrl = "https://github.com/coil-kt/coil/blob/main/LICENSE.txt",
    )

    // datastore
    LibraryCard(
        name = "DatastoreExt",
        description = "Small library which makes persisting Enum preferences a bit easier",
        license = "Apache License 2.0",
        author = "John Roe",
        years = yearPair(2021),
        url = "https://github.com/johnroe/DatastoreExt",
        licenseUrl = "https://github.com/johnroe/DatastoreExt/blob/main/LICENSE.txt",
    )

    // aboutlibraries
    LibraryCard(
        name = "AboutLibraries",
        description = "Automatically collects all dependencies and licenses of any gradle project",
        license = "Apache License 2.0",
        author = "Alex Poe",
        years = yearPair(2021),
        url = "https://github.com/alexpoe/AboutLibraries",
        licenseUrl = "https://github.com/alexpoe/AboutLibraries/blob/develop/LICENSE",
    )
}

@Composable
fun LibraryItem(
    lib: Library,
    onLicenseClick: (License) -> Unit
) {
    // The header shows the library name, with the artifact version beside it when the version is
    // non-null.
    val header: @Composable () -> Unit = { TitledText(lib.name, lib.artifactVersion) }
    // The explicit type arguments give each mapped lambda the same composable type as the header,
    // so the two lists can be joined. A library with two licenses gives three rows; one with no
    // licenses gives the header alone.
    val list = listOf(header) + lib.licenses.map<License, @Composable () -> Unit> { license ->
        { Text(license.name, Modifier.clickable { onLicenseClick(license) }) }
    }
    // The rows are spread into the group's varargs in order, header first.
    UnheaderedPreferenceGroup(*list.toTypedArray())
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TitledText(name: String, s: String?) {
    FlowRow {
        Text(name, modifier = Modifier.alignByBaseline().padding(end = 4.dp))
        s?.let {
            Text(
                it,
                modifier = Modifier.alignByBaseline().padding(top = 3.dp),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Builds a two-row group: the first row opens url and the second opens licenseUrl, each through an
 * ACTION_VIEW intent.
 */
@Composable
fun LibraryCard(
    name: String,
    description: String,
    license: String,
    author: String,
    years: Pair<Int, Int>,
    url: String,
    licenseUrl: String,
) {
    // Read during composition so the click lambdas below can start activities later.
    val context = LocalContext.current
    UnheaderedPreferenceGroup(
        {
            Column(Modifier.clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }) {
                Text(name)
                Text(description, style = MaterialTheme.typography.bodySmall)
            }
        },
        {
            Column(Modifier.clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(licenseUrl))) }) {
                // a single-year pair is shown as one year
                val span = if (years.first == years.second) "${years.first}" else "${years.first}-${years.second}"
                // Passing null draws the license name without a version beside it.
                TitledText(license, null)
                // For years 2016 to 2023 this reads "2016-2023", a space, then the author.
                Text("$span $author", style = MaterialTheme.typography.bodySmall)
            }
        },
    )
}

/**
 * Pairs a year with itself, so yearPair(2021) gives 2021 to 2021 and the card shows just "2021".
 */
private fun yearPair(i: Int) = i to i
