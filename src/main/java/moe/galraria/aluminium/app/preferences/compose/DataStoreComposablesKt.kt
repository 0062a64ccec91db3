package moe.galraria.aluminium.app.preferences.compose
